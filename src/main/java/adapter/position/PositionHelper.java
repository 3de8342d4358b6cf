/*
 * Abstract generic helper declaring two final methods that take an int position.
 */
package adapter.position;

import java.util.List;

/**
 * help class.
 */
public abstract class PositionHelper<T> {
    public final int getPositionInList(List<T> list, int pos) {
        throw null;
    }

    public final int getHeaderPosition(int pos) {
        throw null;
    }
}
