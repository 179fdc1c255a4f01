/*
 * Builds a DRM session manager from an a1_2 configuration. A data source is set up from the
 * config's URL, flag and request headers. The listed modes are checked, and the manager is created
 * with them. The manager is then given mode 0 and a copy of the config's key set id.
 */
package drm;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import s2.a1_2;

public final class DrmSessionFactory {

    public com.google.android.exoplayer2.drm.b manager;

    public a1_2 config;

    public final Object lock = new Object();

    public static com.google.android.exoplayer2.drm.b createDefaultDrmManager(a1_2 drmConfig) {
        com.google.firebase.messaging.n_2 mediaDrmProvider;

        g4.v_2 dataSourceFactory = new g4.v_2();
        dataSourceFactory.b = null;
        // A missing drmConfig.b becomes a null URL string rather than failing.
        x2.z_2 dataSource = new x2.z_2(drmConfig.b == null ? null : drmConfig.b.toString(),
                drmConfig.f, dataSourceFactory);
        Iterator iterator = drmConfig.c.entrySet().k_4();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // getClass() throws NullPointerException for a null header key or value, so null
            // entries are rejected before anything is inserted.
            key.getClass();
            value.getClass();
            synchronized ((Map) dataSource.d) {
                ((Map) dataSource.d).put(key, value);
            }
        }
        HashMap hashMap = new HashMap();
        UUID uuid = s2.k_2.a;
        o9.d loadErrorHandlingPolicy = new o9.d();
        UUID uuid2 = drmConfig.a;
        mediaDrmProvider = com.google.android.exoplayer2.drm.f.d;
        com.google.android.exoplayer2.drm.b manager;
        // Fails with NullPointerException if the config has no UUID.
        uuid2.getClass();
        boolean multiSession = drmConfig.d;
        boolean playClearContent = drmConfig.e;
        int[] modes = y2.r_2.T0(drmConfig.g);
        for (int mode : modes) {
            // Only modes 1 and 2 give true. For example, a mode of 0 passes false to i1.g_2.f.
            boolean z = mode == 2 || mode == 1;
            i1.g_2.f(z);
        }
        // The manager receives a clone of the modes array, so the local array and the manager's
        // copy stay independent.
        manager = new com.google.android.exoplayer2.drm.b(uuid2, mediaDrmProvider, dataSource, hashMap, multiSession, modes.clone(), playClearContent, loadErrorHandlingPolicy, 300000L);
        byte[] keySetId = drmConfig.h;
        // The key set id is copied so the manager does not share the config's array. A null id
        // stays null.
        byte[] keySetIdCopy = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
        // The mode and key set id may only be set while no session exists.
        i1.g_2.j(manager.m.isEmpty());
        manager.v = 0;
        manager.w = keySetIdCopy;
        return manager;
    }
}
