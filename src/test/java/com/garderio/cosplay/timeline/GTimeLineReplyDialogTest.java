/*
 * Sends replies from a post's detail screen in each mode of the reply dialog: text with an image,
 * voice, and a gift to the author. openReply has the second account post in zone 11, opens its
 * detail and clicks the comment bar. It keeps the activity and post id in fields that pickImage
 * and onlyComment use. Each test first meets the dialog's refusals for incomplete input, then
 * makes one successful send, which closes the dialog; onlyComment then reads the post's replies
 * back and requires exactly one.
 */
package com.garderio.cosplay.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.timeline.view.GAudioReplyView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Replying to a post from its detail: text and image, voice, a gift to the author. */
public class GTimeLineReplyDialogTest extends ZoneTestBase {
    /**
     * Set by openReply; pickImage needs the activity because the picker's result is delivered to
     * it.
     */
    private GTimeLineDetailActivity a;
    private int post;

    /**
     * Uses otherToken, so logInBoth must run first.
     */
    private Dialog openReply() {
        post = post(otherToken, 11, "来评论");
        a = openDetail(post);
        a.findViewById(R.id.commentPubView).performClick();
        return lastDialog();
    }

    private Map<String, Object> onlyComment() {
        // Read through PHONE's session; a second reply, or none, fails the size check.
        List<Map<String, Object>> all = rows(call("/api/User/get_article_huifu", GPub.U_TOKEN, "id", post), "huifu");
        assertEquals(1, all.size());
        return all.get(0);
    }

    @Test
    public void textWithAnImage() throws Exception {
        logInBoth();
        Dialog d = openReply();
        // With no text the send is refused before any image is asked for.
        d.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("回复内容不能为空");
        ((EditText) d.findViewById(R.id.contentInput)).setText("沙发");
        d.findViewById(R.id.imgView).performClick();
        // imgView opens a picker, and pickImage answers it with a small PNG file. The check below
        // expects that file stored under the server's /upload/ path.
        pickImage(a);
        d.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("评论成功");
        assertFalse(d.isShowing());
        Map<String, Object> c = onlyComment();
        assertEquals("沙发", c.get("reply_content"));
        assertTrue(((List<?>) c.get("image_part")).get(0).toString().startsWith(server.baseUrl() + "/upload/"));
    }

    @Test
    public void voiceRecordedLongEnough() throws Exception {
        logInBoth();
        Dialog d = openReply();
        // Switches the dialog to its voice tab.
        tap(d.getWindow().getDecorView(), "语音");
        GAudioReplyView audio = d.findViewById(R.id.audioPubView);
        audio.findViewById(R.id.pubBtn).performClick();
        waitForToast("语音内容不能为空");

        View record = audio.findViewById(R.id.recordBtn);
        // Long click starts recording and a plain click stops it. Stopping at once is refused as
        // too short.
        record.performLongClick();
        record.performClick();
        waitForToast("录音太短");

        // Every media source now reports 3000 ms, which the view shows as 3" and the server stores
        // as 3.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        record.performLongClick();
        // Holding just over a second gets past the too-short check that refused the instant stop
        // above.
        Thread.sleep(1100);
        record.performClick();
        waitFor(() -> audio.getAudioUri() != null);
        assertTrue(shows(audio, "3\""));
        // a phone's recorder fills the file; Robolectric's MediaRecorder writes nothing
        try (FileOutputStream out = new FileOutputStream(audio.getAudioUri().getPath())) {
            // Gives the recorded file content to upload.
            out.write("RIFF\0\0\0\0WAVEfmt ".getBytes(StandardCharsets.ISO_8859_1));
        }
        audio.findViewById(R.id.pubBtn).performClick();
        waitForToast("评论成功");
        assertFalse(d.isShowing());
        Map<String, Object> c = onlyComment();
        // For this voice reply the server stores reply_type 1.
        assertEquals(1, ((Number) c.get("reply_type")).intValue());
        assertEquals(3, ((Number) c.get("reply_voice_time")).intValue());
        assertTrue(c.get("reply_voice").toString().endsWith(".wav"));
    }

    @Test
    public void giftPaidFromTheBalance() {
        logInBoth();
        // Tops up 10 for PHONE; settlePayments completes the payment so the gift tab shows a 10.00
        // balance.
        call("/api/Pay/do_pay", GPub.U_TOKEN, "money", 10, "pay_type", "alipay");
        server.settlePayments(PHONE);
        Dialog d = openReply();
        tap(d.getWindow().getDecorView(), "礼物");
        View gift = d.findViewById(R.id.giftPubView);
        waitFor(() -> shows(gift, "玫瑰"));
        assertTrue(shows(gift.findViewById(R.id.myQAmountLa), "10.00"));
        gift.findViewById(R.id.pubBtn).performClick();
        waitForToast("请选择礼物");

        tap(gift, "玫瑰");
        // One rose costs 5.00. addBtn raises the count to 2 (10.00); two reductions stop at 1, not
        // 0, so the price is back to 5.00.
        assertTrue(shows(gift, "Q糖  5.00"));
        gift.findViewById(R.id.addBtn).performClick();
        assertTrue(shows(gift, "Q糖  10.00"));
        gift.findViewById(R.id.reduceBtn).performClick();
        gift.findViewById(R.id.reduceBtn).performClick();
        assertTrue(shows(gift, "Q糖  5.00"));
        EditText count = gift.findViewById(R.id.input);
        assertEquals("1", count.getText().toString());

        // A count of zero is refused as abnormal.
        count.setText("0");
        gift.findViewById(R.id.pubBtn).performClick();
        waitForToast("赠送数量异常");
        // 3 × 5.00 = 15.00 is more than the 10.00 balance, so the send is refused and the dialog
        // stays open.
        count.setText("3");
        gift.findViewById(R.id.pubBtn).performClick();
        waitForToast("Q糖余额不足");
        assertTrue(d.isShowing());
        // A count beyond what an int holds gets the same refusal as zero.
        count.setText("99999999999");
        gift.findViewById(R.id.pubBtn).performClick();
        waitForToast("赠送数量异常");
        // 2 × 5.00 = 10.00 spends the whole balance: PHONE drops to 0.00 and the author gains
        // 10.00.
        count.setText("2");
        gift.findViewById(R.id.pubBtn).performClick();
        waitForToast("赠送成功");
        assertFalse(d.isShowing());
        assertEquals("0.00", server.account(PHONE).get("conch"));
        assertEquals("10.00", server.account(OTHER).get("conch"));
    }
}
