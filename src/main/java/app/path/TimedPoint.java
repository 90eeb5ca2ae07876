/*
 * A mutable float point stamped with the wall-clock time of its last set call, used for distances
 * and speeds between points.
 */
package app.path;

public class TimedPoint {
    public float x;
    public float y;
    /**
     * 当前的时间戳
     */
    public long timestamp;

    /**
     * 用毕达哥拉斯数学计算2点一条直线线段的距离
     *
     * @param startPoint 开始点
     * @return 距离
     */
    public float distanceTo(TimedPoint startPoint) {
        // Euclidean distance; e.g. (0,0) to (3,4) gives 5.
        return (float) Math.sqrt(Math.pow(startPoint.x - this.x, 2) + Math.pow(startPoint.y - this.y, 2));
    }

    /**
     * 设置坐标并记录当前时间戳
     *
     * @param x x坐标轴
     * @param y y坐标轴
     * @return 实体
     */
    public TimedPoint set(float x, float y) {
        this.x = x;
        this.y = y;
        this.timestamp = System.currentTimeMillis();
        return this;
    }

    /**
     * 根据当前两点间的距离和时间差计算当前断电的速度
     *
     * @param endPoint 另一个点
     * @return 速度
     */
    public float speedTo(TimedPoint endPoint) {
        // Gives units per millisecond, positive when this point was set after endPoint: 5 units
        // over 10 ms gives 0.5. The same position at the same millisecond gives 0/0 = NaN, which
        // the self-comparison turns into 0.
        float speed = distanceTo(endPoint) / (this.timestamp - endPoint.timestamp);
        return speed!=speed||Float.isInfinite(speed)?0:speed;
    }
}
