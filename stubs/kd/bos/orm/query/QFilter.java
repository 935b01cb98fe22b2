/*
 * Stand-in for the host platform's class kd.bos.orm.query.QFilter, one "property op value"
 * condition. Not the platform itself: its serialized text is the Base64 of the Java-serialized
 * filter, which holds no comma, and test() applies it to a row of the stand-in log store.
 */
package kd.bos.orm.query;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Base64;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDException;

public class QFilter implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String property;
    private final String cp;
    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public String toSerializedString() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new KDException(e.getMessage());
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    public static QFilter fromSerializedString(String text) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(text)))) {
            return (QFilter) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new KDException(e.getMessage());
        }
    }

    /** Whether the row's value of the property meets this condition ("=", "!=", "<", "<=", ">", ">="). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean test(DynamicObject row) {
        Object actual = row.get(property);
        if ("=".equals(cp) || "!=".equals(cp)) {
            return Objects.equals(actual, value) == "=".equals(cp);
        }
        if (actual == null) {
            return false;
        }
        int diff = ((Comparable) actual).compareTo(value);
        switch (cp) {
            case "<":
                return diff < 0;
            case "<=":
                return diff <= 0;
            case ">":
                return diff > 0;
            case ">=":
                return diff >= 0;
            default:
                throw new KDException("unsupported compare operator: " + cp);
        }
    }
}
