/*
 * Stand-in for: the data store of the app's backend (https://sportsapi.example/).
 * 替身：后端的数据与状态。Loads stubs/backend/data/backend.json (leagues, seasons, rounds, teams,
 * players, matches with events/statistics, history, news, fast news, home, users) and keeps the
 * live state: users, tokens, SMS codes, follows, chat lines, reports, uploads.
 * Match times are day offsets from the load date (or minute offsets from the start), so status,
 * minute, score and visible events are computed from the clock.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;

final class Store {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MD_HM = DateTimeFormatter.ofPattern("MM-dd HH:mm");
    static final DateTimeFormatter MD = DateTimeFormatter.ofPattern("MM-dd");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    // ---- data as in the file (Gson fills these) ----
    static class Area { String id, name; }
    static class League { String id, name, full, en, area, color, desc, tag; int level; boolean premier, hot; List<Map<String, String>> refs; }
    static class Season { String id, league, name, en; boolean current; List<String> teams = new ArrayList<>(), rounds = new ArrayList<>(); Map<String, List<String>> groups = new LinkedHashMap<>(); }
    static class Round { String id, season, name; }
    static class Team {
        String id, league, name, full, en, color, formation, venue, coach;
        List<String> players = new ArrayList<>(), styles = new ArrayList<>(), intel = new ArrayList<>();
        int[] base = new int[5], asia = new int[3], sides = {34, 32, 34};
        Map<String, Double> avg = new HashMap<>();
        List<List<String>> strengths = new ArrayList<>(), weaknesses = new ArrayList<>(), missing = new ArrayList<>();
    }
    static class Match {
        String id, league, season, round, host, away, time, weather;
        Integer day, kick, status, minute;
        boolean hot;
        List<List<Object>> events = new ArrayList<>();
        Map<String, int[]> stats;
        List<List<String>> video, chat;
    }
    static class News { String id, title, tag, color, body; int type, ago; boolean banner; List<String> tags = new ArrayList<>(), teams = new ArrayList<>(); }
    static class Flash { String id, title, content, league, image, router; int ago, level; }
    static class Tag { String tag_id, name; int type, is_default; }
    static class User { String uid, mobile, nick, password, head; List<String> follows = new ArrayList<>(); List<String> tokens = new ArrayList<>(); }
    static class Page { String title, body; }
    static class FileData {
        List<Area> areas; List<League> leagues; List<Season> seasons; List<Round> rounds; List<Team> teams;
        List<List<Object>> players, history; List<Match> matches; List<Tag> news_tags; List<News> news; List<Flash> fast_news;
        JsonObject home, me, app; Map<String, Page> pages; List<User> users;
    }

    // ---- derived records ----
    static class Player { String id, team, name, pos, shirt; double rating; int apps, goals, assists, shots, keyPasses, passPct, tackles; }
    static class Ev { int min; boolean home; String type, player, out; }
    /** A finished game of the past (history) or of the match list, used for form and head-to-head. */
    static class Game { String id, date, league, host, away; int hs, as; LocalDateTime time; }
    /** The state of a match at this moment. */
    static class State { int status, minute, hs, as, hhs, ahs; String liveDesc = "", statusDesc; List<Ev> events = new ArrayList<>(); }

    final FileData d;
    final Map<String, League> leagues = new LinkedHashMap<>();
    final Map<String, Season> seasons = new LinkedHashMap<>();
    final Map<String, Round> rounds = new LinkedHashMap<>();
    final Map<String, Team> teams = new LinkedHashMap<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    final Map<String, Match> matches = new LinkedHashMap<>();
    final Map<String, List<Ev>> events = new HashMap<>();
    final List<Game> history = new ArrayList<>();
    final Map<String, News> news = new LinkedHashMap<>();
    final List<Flash> flashes = new ArrayList<>();

    // ---- live state ----
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();          // token -> uid
    final Map<String, String[]> sms = new HashMap<>();           // mobile -> {code, expiry millis}
    final Map<String, Deque<String[]>> chat = new HashMap<>();   // match -> {uid, name, message}
    final List<Map<String, Object>> reports = new ArrayList<>();
    final Set<String> closedOperates = new HashSet<>();
    final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    final Map<String, Long> uploadTokens = new HashMap<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final SecureRandom random = new SecureRandom();
    final LocalDate today;
    final Instant start = Instant.now().truncatedTo(ChronoUnit.MINUTES);
    int nextUid = 20001;

    Store(File file) throws Exception {
        try (Reader r = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            d = new Gson().fromJson(r, FileData.class);
        }
        today = LocalDate.now(ZONE);
        for (League l : list(d.leagues)) leagues.put(l.id, l);
        for (Season s : list(d.seasons)) seasons.put(s.id, s);
        for (Round r : list(d.rounds)) rounds.put(r.id, r);
        for (Team t : list(d.teams)) teams.put(t.id, t);
        for (List<Object> a : list(d.players)) {
            Player p = new Player();
            p.id = str(a.get(0)); p.team = str(a.get(1)); p.name = str(a.get(2)); p.pos = str(a.get(3)); p.shirt = str(a.get(4));
            double[] n = new double[8];
            for (int i = 0; i < 8; i++) n[i] = num(a.get(5 + i));
            p.rating = n[0]; p.apps = (int) n[1]; p.goals = (int) n[2]; p.assists = (int) n[3];
            p.shots = (int) n[4]; p.keyPasses = (int) n[5]; p.passPct = (int) n[6]; p.tackles = (int) n[7];
            players.put(p.id, p);
            Team t = teams.get(p.team);
            if (t != null && !t.players.contains(p.id)) t.players.add(p.id);   // squad order = file order: starters by formation, then bench
        }
        for (Match m : list(d.matches)) {
            matches.put(m.id, m);
            List<Ev> evs = new ArrayList<>();
            for (List<Object> a : list(m.events)) {
                Ev e = new Ev();
                e.min = (int) num(a.get(0)); e.home = num(a.get(1)) == 1; e.type = str(a.get(2));
                e.player = a.size() > 3 ? str(a.get(3)) : ""; e.out = a.size() > 4 ? str(a.get(4)) : "";
                evs.add(e);
            }
            evs.sort(Comparator.comparingInt(e -> e.min));
            events.put(m.id, evs);
            Deque<String[]> lines = new ArrayDeque<>();
            for (List<String> c : list(m.chat)) lines.add(new String[]{c.get(0), c.get(1), c.get(2)});
            chat.put(m.id, lines);
        }
        for (List<Object> a : list(d.history)) {
            Game g = new Game();
            g.date = str(a.get(0)); g.league = str(a.get(1)); g.host = str(a.get(2)); g.away = str(a.get(3));
            g.hs = (int) num(a.get(4)); g.as = (int) num(a.get(5));
            g.time = LocalDate.parse(g.date, DAY).atTime(20, 0);
            history.add(g);
        }
        for (News n : list(d.news)) news.put(n.id, n);
        flashes.addAll(list(d.fast_news));
        flashes.sort(Comparator.comparingInt(f -> f.ago));
        for (User u : list(d.users)) {
            users.put(u.uid, u);
            for (String t : u.tokens) tokens.put(t, u.uid);
            try { nextUid = Math.max(nextUid, Integer.parseInt(u.uid) + 1); } catch (NumberFormatException ignored) { }
        }
        if (d.home == null) d.home = new JsonObject();
        if (d.me == null) d.me = new JsonObject();
        if (d.app == null) d.app = new JsonObject();
        if (d.pages == null) d.pages = new HashMap<>();
    }

    static <T> List<T> list(List<T> l) { return l == null ? Collections.emptyList() : l; }
    static String str(Object o) { return o == null ? "" : o instanceof Double && (Double) o == Math.rint((Double) o) ? String.valueOf(((Double) o).longValue()) : o.toString(); }
    static double num(Object o) { return o instanceof Number ? ((Number) o).doubleValue() : o == null || o.toString().isEmpty() ? 0 : Double.parseDouble(o.toString()); }

    // ---- time ----
    LocalDateTime now() { return LocalDateTime.now(ZONE); }

    LocalDateTime kickoff(Match m) {
        if (m.kick != null) return LocalDateTime.ofInstant(start, ZONE).plusMinutes(m.kick);
        LocalTime t = m.time == null || m.time.isEmpty() ? LocalTime.of(20, 0) : LocalTime.parse(m.time, HM);
        return today.plusDays(m.day == null ? 0 : m.day).atTime(t);
    }

    static String dateDesc(LocalDate day, LocalDate today) {
        long diff = ChronoUnit.DAYS.between(today, day);
        String rel = diff == 0 ? " 今天" : diff == -1 ? " 昨天" : diff == 1 ? " 明天" : "";
        return day.format(DateTimeFormatter.ofPattern("MM月dd日 ")) + WEEK[day.getDayOfWeek().getValue() - 1] + rel;
    }

    /** Status, minute, score and the events seen so far, from the clock (or the file's fixed status). */
    State state(Match m) {
        State s = new State();
        long e = ChronoUnit.MINUTES.between(kickoff(m), now());
        if (m.status != null) {
            s.status = m.status;
            s.minute = m.minute != null ? m.minute : s.status == 2 ? 90 : s.status == 1 ? 1 : 0;
        } else if (e < 0) {
            s.status = 0;
        } else if (e < 45) {
            s.status = 1; s.minute = (int) e + 1;
        } else if (e < 60) {
            s.status = 1; s.minute = 45; s.liveDesc = "中场";
        } else if (e < 110) {
            s.status = 1; s.minute = (int) e - 14;
        } else {
            s.status = 2; s.minute = 90;
        }
        if (s.status == 1 && s.liveDesc.isEmpty()) s.liveDesc = s.minute > 90 ? "90+" + (s.minute - 90) + "'" : s.minute + "'";
        s.statusDesc = s.status == 0 ? "未开赛" : s.status == 2 ? "完场" : s.liveDesc;
        for (Ev ev : events.getOrDefault(m.id, Collections.emptyList())) {
            if (s.status == 0 || (s.status == 1 && ev.min > s.minute)) continue;
            s.events.add(ev);
            if (ev.type.startsWith("goal")) {
                if (ev.home) { s.hs++; if (ev.min <= 45) s.hhs++; } else { s.as++; if (ev.min <= 45) s.ahs++; }
            }
        }
        return s;
    }

    /** The share of the match played, for scaling live statistics. */
    double played(State s) { return s.status == 2 ? 1 : s.status == 0 ? 0 : Math.min(1, s.minute / 90.0); }

    /** Matches sorted by kickoff, then id. */
    List<Match> sorted() {
        List<Match> l = new ArrayList<>(matches.values());
        l.sort(Comparator.comparing((Match m) -> kickoff(m)).thenComparing(m -> m.id));
        return l;
    }

    /** Finished games of a team before a time, newest first: stored matches plus history. */
    List<Game> games(String team, String other, LocalDateTime before) {
        List<Game> out = new ArrayList<>();
        for (Match m : matches.values()) {
            if (!m.host.equals(team) && !m.away.equals(team)) continue;
            if (other != null && !m.host.equals(other) && !m.away.equals(other)) continue;
            State s = state(m);
            LocalDateTime k = kickoff(m);
            if (s.status != 2 || (before != null && !k.isBefore(before))) continue;
            Game g = new Game();
            g.id = m.id; g.date = k.toLocalDate().format(DAY); g.league = m.league; g.host = m.host; g.away = m.away;
            g.hs = s.hs; g.as = s.as; g.time = k;
            out.add(g);
        }
        for (Game g : history) {
            if (!g.host.equals(team) && !g.away.equals(team)) continue;
            if (other != null && !g.host.equals(other) && !g.away.equals(other)) continue;
            if (before == null || g.time.isBefore(before)) out.add(g);
        }
        out.sort((a, b) -> b.time.compareTo(a.time));
        return out;
    }

    /** 3 win, 1 draw, 0 loss, seen from the given team. */
    static int result(Game g, String team) {
        int mine = g.host.equals(team) ? g.hs : g.as, theirs = g.host.equals(team) ? g.as : g.hs;
        return mine > theirs ? 3 : mine == theirs ? 1 : 0;
    }

    /** Standings row: played, win, draw, loss, goals for, against, points (file base plus finished stored matches). */
    int[] record(Team t) {
        int[] r = {0, t.base[0], t.base[1], t.base[2], t.base[3], t.base[4], 0};
        for (Match m : matches.values()) {
            if (!m.host.equals(t.id) && !m.away.equals(t.id)) continue;
            State s = state(m);
            if (s.status != 2) continue;
            boolean home = m.host.equals(t.id);
            int mine = home ? s.hs : s.as, theirs = home ? s.as : s.hs;
            r[mine > theirs ? 1 : mine == theirs ? 2 : 3]++;
            r[4] += mine; r[5] += theirs;
        }
        r[0] = r[1] + r[2] + r[3];
        r[6] = r[1] * 3 + r[2];
        return r;
    }

    /** Teams of a league (or season) sorted as a table: points, goal difference, goals. */
    List<Team> table(Collection<String> teamIds) {
        List<Team> l = new ArrayList<>();
        for (String id : teamIds) if (teams.containsKey(id)) l.add(teams.get(id));
        l.sort((a, b) -> {
            int[] x = record(a), y = record(b);
            if (x[6] != y[6]) return y[6] - x[6];
            if (x[4] - x[5] != y[4] - y[5]) return (y[4] - y[5]) - (x[4] - x[5]);
            return y[4] - x[4];
        });
        return l;
    }

    List<String> leagueTeams(String leagueId) {
        List<String> ids = new ArrayList<>();
        for (Team t : teams.values()) if (t.league.equals(leagueId)) ids.add(t.id);
        return ids;
    }

    Season currentSeason(String leagueId) {
        Season found = null;
        for (Season s : seasons.values()) if (s.league.equals(leagueId) && (found == null || s.current)) found = s;
        return found;
    }

    // ---- users ----
    User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String uid = tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    String newToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), u.uid);
        return t.toString();
    }

    /** A 4-digit code per phone number, valid 5 minutes; asking again within that time gives the same code. */
    String issueCode(String mobile) {
        String[] c = sms.get(mobile);
        long now = System.currentTimeMillis();
        if (c == null || Long.parseLong(c[1]) < now) c = new String[]{String.format("%04d", random.nextInt(10000)), ""};
        c[1] = String.valueOf(now + 5 * 60_000L);
        sms.put(mobile, c);
        return c[0];
    }

    boolean checkCode(String mobile, String code) {
        String[] c = sms.get(mobile);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis() || !c[0].equals(code)) return false;
        sms.remove(mobile);
        return true;
    }

    /** The app sends passwords through its own one-way helper (MD5 hex); a file password may be plain. */
    static boolean passwordMatches(String stored, String sent) {
        if (stored == null || stored.isEmpty() || sent == null || sent.isEmpty()) return false;
        return stored.equals(sent) || md5(stored).equalsIgnoreCase(sent);
    }

    static String md5(String s) {
        try {
            StringBuilder h = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) h.append(String.format("%02x", b));
            return h.toString();
        } catch (Exception e) {
            return s;
        }
    }
}
