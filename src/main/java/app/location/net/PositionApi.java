package app.location.net;

import com.brivovel.conch.app.pages.location.bean.PositionInfo;

import m.r.o;
import m.r.x;

public interface PositionApi {
    /**
     * No path is fixed in the annotation; the full target is passed as the argument on each call.
     */
    @o
    m.b<PositionInfo> fetchPosition(@x String url);
}
