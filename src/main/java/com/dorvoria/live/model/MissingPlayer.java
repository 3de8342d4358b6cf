/*
 * Plain holder for one absent player's row. All six values are strings kept as received, including
 * score, attempts and positionColor, so no number or colour parsing happens here and no value is
 * checked.
 */
package com.dorvoria.live.model;

/**
 * One missing player (FootballPlayerHurtAdapter): position, name, score, attempts, status and
 * positionColor, the colour of the position badge.
 */
public class MissingPlayer {

    private String position;
    private String name;
    private String score;
    private String attempts;
    private String status;
    /**
     * A colour given as a string, unlike the int resource-id colours of rows such as TypedItem.
     */
    private String positionColor;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAttempts() {
        return attempts;
    }

    public void setAttempts(String attempts) {
        this.attempts = attempts;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPositionColor() {
        return positionColor;
    }

    public void setPositionColor(String positionColor) {
        this.positionColor = positionColor;
    }
}
