package cn.torrivex.new_concept_english.ui.lesson;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the fragment component injects LessonListPageFragment.
 */
@OriginatingElement(
    topLevelClass = LessonListPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LessonListPageFragment_GeneratedInjector {
  void injectLessonListPageFragment(LessonListPageFragment lessonListPageFragment);
}
