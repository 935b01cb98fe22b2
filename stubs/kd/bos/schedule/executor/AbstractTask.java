/*
 * Stand-in for the host platform's class kd.bos.schedule.executor.AbstractTask, the base of a
 * task that the scheduler runs. Not the platform itself: what the task feeds back is kept for the
 * host to read.
 */
package kd.bos.schedule.executor;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.exception.KDException;

public abstract class AbstractTask {
    private final List<Map.Entry<Integer, String>> progress = new ArrayList<>();
    private Map<String, Object> customData;

    public abstract void execute(RequestContext requestContext, Map<String, Object> params) throws KDException;

    public void feedbackProgress(int percent, String desc, Map<String, Object> data) {
        progress.add(new SimpleEntry<>(percent, desc));
    }

    public void feedbackCustomdata(Map<String, Object> data) {
        customData = data;
    }

    /** Host: each progress fed back so far, percent and text, in order. */
    public List<Map.Entry<Integer, String>> getProgress() {
        return progress;
    }

    /** Host: the custom data fed back last. */
    public Map<String, Object> getCustomdata() {
        return customData;
    }
}
