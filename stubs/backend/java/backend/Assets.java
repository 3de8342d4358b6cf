/*
 * Stand-in for: the backend's static host (agreement pages, news pages, H5 tabs, the live
 * animation page, team/league logos and other images, the update package).
 * 替身：静态页面与图片。页面来自数据文件（pages）或由数据生成；图片是按名字画出的小 PNG 占位图。
 */
package backend;

import backend.Store.*;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.*;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Assets {
    final Store st;
    final Api api;
    private final Map<String, byte[]> images = Collections.synchronizedMap(new LinkedHashMap<String, byte[]>() {
        @Override protected boolean removeEldestEntry(Map.Entry<String, byte[]> e) { return size() > 300; }
    });

    Assets(Store st, Api api) { this.st = st; this.api = api; }

    static Map<String, String> query(String url) {
        Map<String, String> q = new HashMap<>();
        int i = url == null ? -1 : url.indexOf('?');
        if (i < 0) return q;
        for (String kv : url.substring(i + 1).split("&")) {
            int e = kv.indexOf('=');
            try {
                if (e > 0) q.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
            } catch (Exception ignored) { }
        }
        return q;
    }

    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;color:#333;line-height:1.6}"
                + "h1{font-size:20px}table{width:100%;border-collapse:collapse}td,th{border-bottom:1px solid #eee;padding:6px;text-align:center}"
                + ".score{font-size:28px;color:#F47142;text-align:center}.muted{color:#999;font-size:13px}</style></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    /** An HTML page for a path, or null. Paths are without the leading "/". */
    String html(String path, Map<String, String> q, String base) {
        Page p = st.d.pages.get(path);
        if (p != null) return page(p.title, p.body);
        if (path.startsWith("news/") && path.endsWith(".html")) {
            News n = st.news.get(path.substring(5, path.length() - 5));
            if (n == null) return null;
            String imgs = "";
            for (int i = 1; i <= (n.type == 2 ? 3 : 1); i++)
                imgs += "<img style=\"width:100%\" src=\"" + base + "img/news_" + n.id + "_" + i + ".png?w=690&h=320\">";
            return page(n.title, "<p class=\"muted\">" + esc(n.tag) + " · " + st.now().minusMinutes(n.ago).format(Store.FULL) + "</p>" + imgs + (n.body == null ? "<p>" + esc(n.title) + "。</p>" : n.body));
        }
        synchronized (api) {
            Match m = st.matches.get(q.getOrDefault("match_id", ""));
            if (path.equals("h5/live.html") && m != null) {
                State s = st.state(m);
                Team h = st.teams.get(m.host), a = st.teams.get(m.away);
                StringBuilder b = new StringBuilder("<p class=\"score\">" + esc(h.name) + " " + (s.status == 0 ? "VS" : s.hs + " - " + s.as) + " " + esc(a.name)
                        + "</p><p class=\"muted\" style=\"text-align:center\">" + esc(s.statusDesc) + "</p><table>");
                for (int i = s.events.size() - 1; i >= 0; i--) {
                    Ev e = s.events.get(i);
                    String text = Api.eventText(e) + (e.type.equals("player-change") ? "：" + e.player + " 换下 " + e.out : "");
                    b.append("<tr><td>").append(e.home ? esc(text) : "").append("</td><td>").append(e.min).append("'</td><td>").append(e.home ? "" : esc(text)).append("</td></tr>");
                }
                return page("文字直播", b + "</table><script>setTimeout(function(){location.reload()},30000)</script>");
            }
            if (path.equals("h5/odds.html") && m != null) {
                Team h = st.teams.get(m.host), a = st.teams.get(m.away);
                int[] x = st.record(h), y = st.record(a);
                double ph = (x[6] + 3.0) / (x[0] + 3.0), pa = (y[6] + 3.0) / (y[0] + 3.0);
                double home = ph * 1.15 / (ph * 1.15 + pa) * 0.74, away = pa / (ph * 1.15 + pa) * 0.74, draw = 0.26;
                return page("指数", "<p>" + esc(h.name) + " VS " + esc(a.name) + "</p><table><tr><th>主胜</th><th>平</th><th>客胜</th></tr><tr><td>"
                        + String.format("%.2f", 0.93 / home) + "</td><td>" + String.format("%.2f", 0.93 / draw) + "</td><td>" + String.format("%.2f", 0.93 / away)
                        + "</td></tr></table><p class=\"muted\">由两队本赛季场均积分推算，仅供参考。</p>");
            }
            League lg = st.leagues.get(q.getOrDefault("league_id", ""));
            if (path.equals("h5/league.html") && lg != null) {
                StringBuilder b = new StringBuilder("<p>" + esc(lg.desc) + "</p><table><tr><th>球队</th><th>主场</th><th>主教练</th></tr>");
                for (Team t : st.table(st.leagueTeams(lg.id)))
                    b.append("<tr><td>").append(esc(t.name)).append("</td><td>").append(esc(t.venue)).append("</td><td>").append(esc(t.coach)).append("</td></tr>");
                return page(lg.full == null ? lg.name : lg.full, b + "</table>");
            }
        }
        return null;
    }

    /** A placeholder PNG for an image path: team/league/player logos are discs in their colour, others are banners. */
    byte[] image(String path, Map<String, String> q) {
        String key = path + q;
        byte[] b = images.get(key);
        if (b != null) return b;
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        int w = clamp(q.get("w"), 96), h = clamp(q.get("h"), 96);
        int color;
        boolean disc = false;
        if (path.startsWith("img/team/") && st.teams.containsKey(name)) {
            color = rgb(st.teams.get(name).color); disc = true;
        } else if (path.startsWith("img/league/") && st.leagues.containsKey(name)) {
            color = rgb(st.leagues.get(name).color); disc = true;
        } else if (path.startsWith("img/player/") && st.players.containsKey(name)) {
            Team t = st.teams.get(st.players.get(name).team);
            color = t == null ? 0x808080 : rgb(t.color); disc = true;
        } else {
            color = hsv(Math.abs(name.hashCode() % 360));
        }
        // Each image is drawn here from the path name and the w and h query values, rather than
        // read from a stored file as a real static host would serve it, so every logo, banner or
        // news picture comes out as a plain generated disc or striped banner.
        b = disc ? png(w, h, (x, y) -> {
            double dx = x - w / 2.0 + 0.5, dy = y - h / 2.0 + 0.5, r = Math.min(w, h) / 2.0 - 1, d = Math.sqrt(dx * dx + dy * dy);
            if (d > r) return 0;
            if (d > r * 0.86) return 0xFF000000 | mix(color, 0xFFFFFF, 0.7);
            if (Math.abs(dy) < r * 0.12) return 0xFFFFFFFF;
            return 0xFF000000 | color;
        }) : png(w, h, (x, y) -> {
            double t = (x + y) / (double) (w + h);
            int c = mix(color, 0xFFFFFF, 0.35 * t);
            if (((x + y) / 12) % 6 == 0) c = mix(c, 0xFFFFFF, 0.15);
            return 0xFF000000 | c;
        });
        images.put(key, b);
        return b;
    }

    static int clamp(String v, int def) {
        try { return Math.max(8, Math.min(1600, Integer.parseInt(v))); } catch (Exception e) { return def; }
    }

    static int rgb(String hex) {
        try { return Integer.parseInt(hex.replace("#", ""), 16) & 0xFFFFFF; } catch (Exception e) { return 0x808080; }
    }

    static int hsv(int hue) {
        java.util.function.IntUnaryOperator f = n -> {
            double k = (n + hue / 60.0) % 6;
            return (int) Math.round(255 * (0.85 - 0.85 * 0.55 * Math.max(0, Math.min(Math.min(k, 4 - k), 1))));
        };
        return f.applyAsInt(5) << 16 | f.applyAsInt(3) << 8 | f.applyAsInt(1);
    }

    static int mix(int a, int b, double t) {
        int r = (int) (((a >> 16) & 255) * (1 - t) + ((b >> 16) & 255) * t);
        int g = (int) (((a >> 8) & 255) * (1 - t) + ((b >> 8) & 255) * t);
        int bl = (int) ((a & 255) * (1 - t) + (b & 255) * t);
        return r << 16 | g << 8 | bl;
    }

    interface Pixels { int argb(int x, int y); }

    /** A minimal RGBA PNG encoder (no AWT). */
    static byte[] png(int w, int h, Pixels px) {
        byte[] raw = new byte[h * (w * 4 + 1)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                int c = px.argb(x, y);
                raw[i++] = (byte) (c >> 16); raw[i++] = (byte) (c >> 8); raw[i++] = (byte) c; raw[i++] = (byte) (c >>> 24);
            }
        }
        Deflater def = new Deflater(9);
        def.setInput(raw);
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!def.finished()) z.write(buf, 0, def.deflate(buf));
        def.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, 8);
        chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w, (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 6, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }

    /** A small stand-in file for the update download. */
    static byte[] apk(String name) {
        // The download is one UTF-8 text line holding the name and the current time, so its bytes
        // change on every call and it is not an installable package, unlike a real update
        // download.
        return ("stand-in update package " + name + " generated " + LocalDateTime.now() + "\n").getBytes(StandardCharsets.UTF_8);
    }
}
