/*
 * Integer-pixel coordinates for SVG output, with value equality and the x,y text form that SvgPath
 * writes.
 */
package app.path;

public class Point {
    public final Integer x;
    public final Integer y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Point(TimedPoint timedPoint) {
        // Math.round on a float rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2.
        this.x = Math.round(timedPoint.x);
        this.y = Math.round(timedPoint.y);
    }

    /**
     * @return 彼此的坐标
     */
    public String toCoordinateString() {
        return this.x + "," + this.y;
    }

    /**
     * 从 point 中寻找与当前 Point 的偏移矢量
     *
     * @param point 另一个点
     * @return 该点的矢量
     */
    public String offsetFrom(Point point) {
        // Gives this minus point as x,y text; e.g. (15,13) from (10,10) gives 5,3.
        return new Point(this.x - point.x, this.y - point.y).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && Point.class == o.getClass()) {
            Point that = (Point) o;
            // Integer.equals compares values, so two separately built points with the same
            // coordinates are equal.
            if (!this.x.equals(that.x)) {
                return false;
            } else {
                return this.y.equals(that.y);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.x.hashCode();
        // Consistent with equals: (1,2) hashes to 1*31+2 = 33.
        result = result * 31 + this.y.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return this.toCoordinateString();
    }
}
