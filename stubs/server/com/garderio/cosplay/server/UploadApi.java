package com.garderio.cosplay.server;

import com.garderio.cosplay.server.StandInServer.Access;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

/**
 * Uploads: img_upload takes one multipart file part (the field "file", or
 * else the first file part), keeps its bytes, and answers the URL under /upload/ where the server
 * serves them back. The type is sniffed from the bytes, since the app names audio and video
 * uploads alike "recoding.wav".
 */
final class UploadApi {
    private final Store s;

    UploadApi(Store s) {
        this.s = s;
    }

    void register(StandInServer.Routes r) {
        r.form("/api/User/img_upload", Access.SESSION, this::upload);
    }

    private Object upload(Req r) {
        Req.Part part = null;
        for (Req.Part p : r.files) {
            if (part == null || "file".equals(p.field) && !"file".equals(part.field)) {
                part = p;
            }
        }
        if (part == null || part.data.length == 0) {
            return Api.error("请选择要上传的文件");
        }
        String[] type = sniff(part.data, part.fileName);
        Store.Upload u = new Store.Upload();
        u.name = s.newId() + "." + type[0];
        u.contentType = type[1];
        u.data = part.data;
        u.uid = r.user.id;
        s.uploads.put(u.name, u);
        String url = s.base + "/upload/" + u.name;
        r.user.lastUpload = url;
        Map<String, Object> reply = Api.ok("上传成功");
        reply.put("url", url);
        return reply;
    }

    /** {extension, content type} from the file's first bytes, else from its name. */
    static String[] sniff(byte[] d, String fileName) {
        String head = new String(d, 0, Math.min(d.length, 16), StandardCharsets.ISO_8859_1);
        if (head.startsWith("\u0089PNG")) return new String[]{"png", "image/png"};
        if (head.startsWith("\u00ff\u00d8\u00ff")) return new String[]{"jpg", "image/jpeg"};
        if (head.startsWith("GIF8")) return new String[]{"gif", "image/gif"};
        if (head.startsWith("RIFF") && head.startsWith("WEBP", 8)) return new String[]{"webp", "image/webp"};
        if (head.startsWith("RIFF") && head.startsWith("WAVE", 8)) return new String[]{"wav", "audio/wav"};
        if (head.startsWith("#!AMR")) return new String[]{"amr", "audio/amr"};
        if (head.length() >= 12 && head.startsWith("ftyp3g", 4)) return new String[]{"3gp", "video/3gpp"};
        if (head.length() >= 12 && head.startsWith("ftypM4A", 4)) return new String[]{"m4a", "audio/mp4"};
        if (head.length() >= 12 && head.startsWith("ftyp", 4)) return new String[]{"mp4", "video/mp4"};
        if (head.startsWith("ID3") || d.length > 1 && (d[0] & 0xff) == 0xff && (d[1] & 0xe0) == 0xe0) {
            return (d[1] & 0xf6) == 0xf0 ? new String[]{"aac", "audio/aac"} : new String[]{"mp3", "audio/mpeg"};
        }
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).replaceAll("[^a-z0-9]", "");
        return new String[]{ext.isEmpty() ? "bin" : ext, "application/octet-stream"};
    }
}
