package gmcc.g5.retrofit.entity.login;

/**
 * Reply of the visitor login; its callers only check that the call succeeded and log the reply.
 */
public class RichVisitorLoginEntity {
}
