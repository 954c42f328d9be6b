/*
 * SubjectProvider whose lifecycle subject carries RxLifecycle FragmentEvent values for fragments.
 */
package gmcc.video.sdk;

import com.trello.rxlifecycle2.android.FragmentEvent;

public interface FragmentSubjectProvider extends SubjectProvider<FragmentEvent> {}
