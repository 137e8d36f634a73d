/*
 * Caches one Service per key and hands out held references to it, creating a new one when the
 * cached service can no longer be held.
 */
package com.huawei.wienerchain.message.action.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class ServiceMgr {

    private Map<String, Service> map = new ConcurrentHashMap<>();

    public ServiceMgr() {
    }

    public Service get(String key, Supplier<Service> supplier) {
        Service service = map.get(key);
        if (service != null && service.tryHold()) {
            return service;
        }
        service = supplier.get();
        Service old;
        // Repeats while the key maps to a service that refuses a hold, so a closed entry keeps
        // this loop spinning until remove clears the key.
        do {
            old = map.putIfAbsent(key, service);
            if (old == null) {
                return service;
            }
        } while (!old.tryHold());

        return old;
    }

    public void remove(String key) {
        map.remove(key);
    }
}
