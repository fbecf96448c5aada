package callbacks;

/**
 * Receives each call made on a proxy from ReflectionUtils.createProxy as { method name, arguments }.
 */
public interface CallRecorder {
    void record(Object[] call);
}
