package app.cache.json;

import app.cache.entity.Message;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Captures the generic list type used for JSON deserialization
public final class MessageListTypeToken extends TypeToken<ArrayList<Message>> {
}
