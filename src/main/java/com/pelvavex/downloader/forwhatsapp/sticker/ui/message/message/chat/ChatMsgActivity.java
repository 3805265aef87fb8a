package com.pelvavex.downloader.forwhatsapp.sticker.ui.message.message.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.database.room.data.AppDatabase;

import app.binding.StatusPageBinding;
import app.cache.entity.Contact;
import app.message.chat.ChatAdapter;
import app.message.chat.ChatBackClickListener;
import app.message.chat.ChatMessagesObserver;
import app.ui.BaseStatusActivity;

import java.util.ArrayList;

/**
 * One contact's kept messages, opened from the contacts tab with the contact id under
 * "Key_id_contact_show_chat". The screen follows the stored row live and closes when it is gone.
 */
public class ChatMsgActivity extends BaseStatusActivity<StatusPageBinding> {
    public Contact contact;
    public ChatAdapter adapter;

    @Override
    public void initBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_chat_msg, null, false);
        // id tracks the view being looked up, so the exception names the first missing one.
        int id = R.id.include;
        View include = root.findViewById(R.id.include);
        if (include != null) {
            id = R.id.ivAvatar;
            ImageView ivAvatar = root.findViewById(R.id.ivAvatar);
            if (ivAvatar != null) {
                id = R.id.ivBack;
                ImageView ivBack = root.findViewById(R.id.ivBack);
                if (ivBack != null) {
                    id = R.id.llHeader;
                    RelativeLayout llHeader = root.findViewById(R.id.llHeader);
                    if (llHeader != null) {
                        id = R.id.rvChat;
                        RecyclerView rvChat = root.findViewById(R.id.rvChat);
                        if (rvChat != null) {
                            id = R.id.tvName;
                            TextView tvName = root.findViewById(R.id.tvName);
                            if (tvName != null) {
                                binding = new StatusPageBinding((ConstraintLayout) root, include, ivAvatar, ivBack, llHeader, rvChat, tvName);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * Runs with or without the storage permission: the messages come from the app's own database.
     */
    @Override
    public void setupViews() {
        adapter = new ChatAdapter(new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        int id = getIntent().getIntExtra("Key_id_contact_show_chat", 0);
        AppDatabase.getInstance(this).getContactDao().findById(id).observe(this, new ChatMessagesObserver(this));
    }

    /**
     * Nothing to read from the WhatsApp folders here.
     */
    @Override
    public void loadStatuses() {
    }

    @Override
    public void setupListeners() {
        binding.imageView2.setOnClickListener(new ChatBackClickListener(this));
    }
}
