/*
 * Pairs a media path with its duration and prints both through toString.
 */
package giyo.in.ar.model;

import java.io.Serializable;

public class VideoEditInfo implements Serializable {
    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }

    /**
     * 视频或者图片路径
     */
    public String path;

    /**
     * 视频长度，图片就是图片的展示时长，视频就是视频时长
     */
    public long time;
}
