package app.cache.json;

import app.cache.entity.Message;

import com.google.gson.reflect.TypeToken;

// Captures the generic type used for JSON deserialization
public final class MessageTypeToken extends TypeToken<Message> {
}
