package app.cache.json;

import app.cache.entity.Message;

import d.i.c.f.h_2;

// Captures the generic type used for JSON deserialization
public final class MessageTypeToken extends h_2<Message> {
}
