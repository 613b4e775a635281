package com.ironsource.adqualitysdk.sdk.bridge;

/** The value of an evaluated node, with the flags a statement sets: return, break and continue. */
public final class EvalResult {
    private Object value;
    private boolean resolved;
    private boolean failed;
    private boolean isFinal;

    public EvalResult(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public Number getNumber() {
        return (Number) value;
    }

    /** A Boolean gives its own value; any other value is true when it is not null. */
    public boolean isTrue() {
        return value instanceof Boolean ? (Boolean) value : value != null;
    }

    /** Set by a return statement. */
    public boolean isResolved() {
        return resolved;
    }

    public void setFlag(boolean resolved) {
        this.resolved = resolved;
    }

    /** Set by a break statement. */
    public boolean isFailed() {
        return failed;
    }

    public void setFlagged() {
        this.failed = true;
    }

    /** Set by a continue statement. */
    public boolean isFinal() {
        return isFinal;
    }

    public void setTerminal() {
        this.isFinal = true;
    }
}
