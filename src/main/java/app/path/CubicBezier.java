/*
 * Holds the four points of a cubic Bézier curve, evaluates coordinates on it and approximates its
 * arc length by summing straight chords.
 */
package app.path;

public class CubicBezier {
    public TimedPoint start;
    public TimedPoint control1;
    public TimedPoint control2;
    public TimedPoint end;

    /**
     * 计算贝塞尔曲线的近似弧长
     *
     * @return 曲线的近似长度
     */
    public float getLength() {
        double ax = 0;
        double ay = 0;
        float length = 0;
        // Samples t at 0, 0.1 … 1 and sums the 10 chords between consecutive samples. For example,
        // start (0,0), controls (10,0) and (20,0), and end (30,0) give 30. On curved paths the
        // chord sum is at most the true length.
        for (int i = 0; i <= 10; i++) {
            float t = i / (float) 10;
            double x = sample(t, this.start.x, control1.x, control2.x, end.x);
            double y = sample(t, this.start.y, control1.y, control2.y, end.y);
            if (i > 0) {
                double xDiff = x - ax;
                double yDiff = y - ay;
                length += Math.sqrt(xDiff * xDiff + yDiff * yDiff);
            }
            ax = x;
            ay = y;
        }
        return length;
    }

    //为开始点，终点和2个绘制点赋值
    public CubicBezier setControlPoints(
            TimedPoint a, TimedPoint b,
            TimedPoint c, TimedPoint d) {

        this.start = a;
        this.control1 = b;
        this.control2 = c;
        this.end = d;
        return this;
    }

    //根据参数t以及开始点，两个绘制点，终点的坐标，按三次贝塞尔曲线公式计算曲线上对应的坐标
    public double sample(float t, float a, float b, float c, float d) {
        // Bernstein form of the cubic, so t = 0 returns a and t = 1 returns d.
        double dt = 1.0 - t;
        return a * dt * dt * dt
                + b * 3.0 * dt * dt * t
                + c * 3.0 * dt * t * t
                + d * t * t * t;
    }
}
