/*
 * Exposes an RxJava Subject that carries lifecycle events of type E.
 */
package gmcc.video.sdk;

import io.reactivex.subjects.Subject;

public interface SubjectProvider<E> {
    Subject<E> getLifecycleSubject();
}
