package measurement;

public final class JobCallbackHolder {

    // The JobHost.
    public Object host;
}
