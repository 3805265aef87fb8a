package app.cache.json;

import app.cache.entity.Message;

import d.i.e.j_2;

import java.util.ArrayList;

public final class MessageListParser {
    /**
     * Used for the messages column. The raw result is cast without a type check.
     */
    public final ArrayList<Message> parse(String value) {
        return (ArrayList) new j_2().b(value, new MessageListTypeToken().b);
    }
}
