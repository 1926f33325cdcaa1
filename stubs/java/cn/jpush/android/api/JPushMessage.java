// Stand-in for the JPush Android SDK (cn.jpush.android.api.JPushMessage): result of an alias/tag call.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Immutable result of an alias or tag call, read through its four getters.
 */
public class JPushMessage {

    private final int errorCode;
    private final String alias;
    private final Set<String> tags;
    private final int sequence;

    public JPushMessage(int errorCode, String alias, Set<String> tags, int sequence) {
        this.errorCode = errorCode;
        this.alias = alias;
        this.tags = tags;
        this.sequence = sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", errorCode=" + errorCode + ", sequence=" + sequence + "}";
    }
}
