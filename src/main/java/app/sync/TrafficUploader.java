/*
 * Adds one session's upload and download byte counts to the traffic totals stored in a document
 * snapshot, then writes the new totals back. The method d receives the snapshot and reads its
 * traffic map. It sums each stored count with the constructor's deltas and returns the result of
 * AppUtils.writeDocument for the document named by collectionName and documentId.
 */
package app.sync;

import app.util.AppUtils;

import d.e.e.x.g_2;
import d.e.e.x.j_2;
import d.g.f_2;

import j.j.e_2;

import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TrafficUploader<T, R> implements h.c.d0.d_2 {
    public final long uploadBytes;
    public final long downloadBytes;
    public final String collectionName;
    public final String documentId;

    public TrafficUploader(long uploadBytes, long downloadBytes, String collectionName, String documentId) {
        this.uploadBytes = uploadBytes;
        this.downloadBytes = downloadBytes;
        this.collectionName = collectionName;
        this.documentId = documentId;
    }

    @Override
    public Object d(Object obj) {
        g_2 snapshot = (g_2) obj;
        Object value =
                snapshot.a(j_2.a("traffic"), g_2.a.NONE);
        Map traffic = value instanceof Map ? (Map) value : null;
        Object uploadValue = traffic != null ? traffic.get("upload") : null;
        Long storedUpload = uploadValue instanceof Long ? (Long) uploadValue : null;
        // A missing traffic map, a missing key or a non-Long value counts as 0, so a first sync
        // stores the deltas alone.
        long userUpload = storedUpload != null ? storedUpload : 0L;
        Object downloadValue = traffic != null ? traffic.get("download") : null;
        Long storedDownload = downloadValue instanceof Long ? (Long) downloadValue : null;
        long userDownload = storedDownload != null ? storedDownload : 0L;

        // Example: a stored upload of 1000 plus an uploadBytes of 250 gives 1250.
        long userTotalUpload = userUpload + this.uploadBytes;
        long userTotalDownload = userDownload + this.downloadBytes;
        j.d_2[] pairs = new j.d_2[]{new j.d_2<String, Long>("upload", userTotalUpload), new j.d_2<String, Long>("download", userTotalDownload), new j.d_2<String, String>("updateAt", f_2.M(Calendar.getInstance(), null, 1))};
        LinkedHashMap trafficMap = new LinkedHashMap<>(AppUtils.mapCapacity(3));
        e_2.j(trafficMap, pairs);
        // Nesting under "traffic" puts upload, download and updateAt inside that single field.
        Map update = Collections.singletonMap("traffic", trafficMap);
        o.a.a.a("syncTraffic: " + update);
        d.e.e.x.f_2 document = d.e.b.c.a.J(d.e.e.e0.a.a).a(this.collectionName).b(this.documentId);
        return AppUtils.writeDocument(document, update);
    }
}
