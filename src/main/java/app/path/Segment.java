/*
 * Pairs a start and end point; setPoints fills both and returns this for chaining.
 */
package app.path;

public class Segment {
    public TimedPoint start;
    public TimedPoint end;

    public Segment setPoints(TimedPoint startPoint, TimedPoint endPoint) {
        this.start = startPoint;
        this.end = endPoint;
        return this;
    }
}
