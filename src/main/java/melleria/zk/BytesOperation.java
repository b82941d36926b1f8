package melleria.zk;

/**
 * An operation whose run is libsignal's void operation, with an object-returning runObject and a
 * long-returning runLong beside it; hand those to FilterExceptions as op::runObject and op::runLong.
 */
interface BytesOperation extends EndorsementOperation {
    long runLong() throws Exception;
}
