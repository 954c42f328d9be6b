/*
 * SubjectProvider whose lifecycle subject carries RxLifecycle ActivityEvent values for activities.
 */
package gmcc.video.sdk;

import com.trello.rxlifecycle2.android.ActivityEvent;

public interface ActivitySubjectProvider extends SubjectProvider<ActivityEvent> {
}
