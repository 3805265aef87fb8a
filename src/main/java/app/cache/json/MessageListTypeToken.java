package app.cache.json;

import app.cache.entity.Message;

import d.i.c.f.h_2;

import java.util.ArrayList;

// Captures the generic list type used for JSON deserialization
public final class MessageListTypeToken extends h_2<ArrayList<Message>> {
}
