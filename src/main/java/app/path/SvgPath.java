/*
 * Builds the SVG path element for one stroke: a move to the start point, followed by relative
 * cubic curves that are each measured from the end of the previous one.
 */
package app.path;

public class SvgPath {
    /**
     * Lowercase c is the SVG relative curve command; the constructor writes it once and every
     * appended curve follows it.
     */
    public static final Character CURVE_COMMAND = 'c';
    /**
     * 画图起始点
     */
    public static final Character MOVE_COMMAND = 'M';
    /**
     * 画笔的大小
     */
    public final Integer strokeWidth;
    public final Point startPoint;
    public final StringBuilder data;
    /**
     * Updated by appendCurve so that the next curve's offsets are measured from this end point.
     */
    public Point lastPoint;

    public SvgPath(Point startPoint, Integer strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.startPoint = startPoint;
        this.lastPoint = startPoint;
        this.data = new StringBuilder();
        this.data.append(CURVE_COMMAND);
    }

    /**
     * 画2点间的贝塞尔曲线
     */
    public SvgPath appendCurve(Point c1, Point c2, Point end) {
        this.data.append(this.formatCurve(c1, c2, end));
        this.lastPoint = end;
        return this;
    }

    public final Point getLastPoint() {
        return this.lastPoint;
    }

    public final Integer getStrokeWidth() {
        return this.strokeWidth;
    }

    public final String formatCurve(Point c1, Point c2, Point end) {
        // Each point becomes an x,y offset from lastPoint followed by a space; e.g. lastPoint
        // (10,10), c1 (12,11), c2 (15,13) and end (20,10) give "2,1 5,3 10,0 ".
        String s = c1.offsetFrom(this.lastPoint) + ' ' + c2.offsetFrom(this.lastPoint) + ' ' + end.offsetFrom(this.lastPoint) + ' ';
        if ("0,0 0,0 0,0 ".equals(s)) {
            s = "";
        }

        return s;
    }


    @Override
    public String toString() {
        StringBuilder path = new StringBuilder();
        path.append("<path ");
        path.append("stroke-width=").append('"').append(this.strokeWidth).append('"').append(' ');
        // With start (10,10), that curve and width 3, the result is <path stroke-width="3"
        // d="M10,10c2,1 5,3 10,0 "/>.
        path.append("d=").append('"').append(MOVE_COMMAND).append(this.startPoint).append(this.data).append('"');
        path.append('/').append('>');

        return path.toString();
    }
}
