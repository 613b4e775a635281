package com.ironsource.adqualitysdk.sdk.bridge;

/** The value of an evaluated node, with the flags a statement sets: return, break and continue. */
public final class EvalResult {
    private Object value;
    private boolean isReturn;
    private boolean isBreak;
    private boolean isContinue;

    public EvalResult(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public Number getNumber() {
        // A null value gives null. Any other non-Number value throws ClassCastException.
        return (Number) value;
    }

    /** A Boolean gives its own value; any other value is true when it is not null. */
    public boolean isTrue() {
        // 0, "" and an empty list all count as true; only null and false are false.
        return value instanceof Boolean ? (Boolean) value : value != null;
    }

    /** Set by a return statement. */
    public boolean isReturn() {
        return isReturn;
    }

    public void setReturn(boolean isReturn) {
        this.isReturn = isReturn;
    }

    /** Set by a break statement. */
    public boolean isBreak() {
        return isBreak;
    }

    /**
     * Once set, break and continue are never cleared; only the return flag can be reset.
     */
    public void setBreak() {
        this.isBreak = true;
    }

    /** Set by a continue statement. */
    public boolean isContinue() {
        return isContinue;
    }

    public void setContinue() {
        this.isContinue = true;
    }
}
