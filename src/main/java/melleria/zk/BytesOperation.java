package melleria.zk;

/**
 * An operation whose run is libsignal's void operation, with an object-returning run_2 and a
 * long-returning run_4 beside it; hand those to FilterExceptions as op::run_2 and op::run_4.
 */
interface BytesOperation extends EndorsementOperation {
    long run_4() throws Exception;
}
