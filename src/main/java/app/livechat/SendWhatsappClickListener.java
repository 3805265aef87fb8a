/*
 * Reads the phone number and message typed into the live chat form and builds a wa.me link with
 * the message URL-encoded. It then opens the link in WhatsApp or WhatsApp Business, depending on
 * the selected radio button, and disables the activity's app-open ad just before starting the
 * intent.
 */
package app.livechat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.livechat.LiveChatActivity;

import app.ads.config.WhatsAppPaths;
import app.binding.FormOptionsBinding;

import java.net.URLEncoder;

public final class SendWhatsappClickListener implements View.OnClickListener {
    public final LiveChatActivity activity;
    public SendWhatsappClickListener(LiveChatActivity liveChatActivity) {
        this.activity = liveChatActivity;
    }

    @Override
    public final void onClick(View v) {
        String link;
        LiveChatActivity activity = this.activity;
        String phone = ((FormOptionsBinding)activity.binding).editText2.getText().toString();
        String text = ((FormOptionsBinding)activity.binding).editText.getText().toString();


            String pickerPath;
                // A checked radioButton2 picks the consumer app package; any other state falls to
                // the business package.
                if (((FormOptionsBinding)activity.binding).radioButton2.isChecked()) {
                    pickerPath = WhatsAppPaths.imagesPath;
                    link = "com.whatsapp";
                }
        else {
            // WhatsApp Business
            link = "com.whatsapp.w4b";
        }

        try {
            PackageManager packageManager = activity.getPackageManager();
            Intent i = new Intent("android.intent.action.VIEW");
            // URLEncoder turns spaces into plus signs, so "hi there" becomes "hi+there"; the phone
            // text is inserted as typed.
            String url = "https://wa.me/" + phone + "?text=" + URLEncoder.encode(text, "utf-8");
            i.setPackage(link);
            i.setData(Uri.parse(url));

            // Because the package is pinned, the click does nothing when that app cannot handle
            // the link; any exception is only printed.
            if (i.resolveActivity(packageManager) != null) {
                activity.disableAppOpenAd();
                activity.startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
