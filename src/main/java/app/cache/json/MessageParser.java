package app.cache.json;

import app.cache.entity.Message;

import d.i.e.j_2;

public final class MessageParser {
    /**
     * Used for the lastMessage column, which passes null when that column is NULL.
     */
    public final Message parse(String value) {
        return (Message) new j_2().b(value, new MessageTypeToken().b);
    }
}
