/*
 * Mutable holder for one league in the switcher: its id, its shown name, and flags the caller
 * sets; nothing here is validated or derived.
 */
package com.dorvoria.live.model;

/**
 * One league in the league switcher popup: its id and the name shown.
 */
public class ChannelInfo {

    private String leagueId;
    private String leagueName;
    /**
     * Set by the caller, never computed from leagueId, so a list can hold several selected entries
     * if the caller allows it.
     */
    private boolean selected;
    private boolean pinned;

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
