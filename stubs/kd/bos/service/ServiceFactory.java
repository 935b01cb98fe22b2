/*
 * Stand-in for the host platform's class kd.bos.service.ServiceFactory. Not the platform itself:
 * it serves the stand-in i18n service.
 */
package kd.bos.service;

import java.util.Collections;
import java.util.Map;

import kd.bos.inte.api.IInteService;
import kd.bos.inte.api.LocalInteService;

public class ServiceFactory {
    private static final Map<Class<?>, Object> SERVICES =
            Collections.singletonMap(IInteService.class, new LocalInteService());

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
