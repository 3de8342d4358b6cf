package app.session.model;

/**
 * Immutable pair; collectStatus and matchId are set only by the constructor.
 */
public class CollectEvent {

    private int collectStatus;
    private String matchId;

    public CollectEvent(int collectStatus, String matchId) {
        this.collectStatus = collectStatus;
        this.matchId = matchId;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public String getMatchId() {
        return matchId;
    }

}
