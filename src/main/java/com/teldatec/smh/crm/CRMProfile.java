package com.teldatec.smh.crm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The personal information sent to the CRM as the JSON body of a profile POST or PUT: gender is
 * "M", "F" or "U" and the birth date "yyyy-MM-dd".
 */
public class CRMProfile {
    private final String firstName;
    private final String lastName;
    private final String email;
    private final String gender;
    private final String birthDate;
    private final boolean optIn;

    public CRMProfile(String firstName, String lastName, String email, String gender, String birthDate, boolean optIn) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.gender = gender;
        this.birthDate = birthDate;
        this.optIn = optIn;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /** True when any field of the profile is null. */
    public boolean hasFieldsNull() throws IllegalAccessException {
        // Only fields declared by the runtime class are checked. optIn is boxed when read and so
        // is never null, and an empty string counts as present.
        for (Field field : getClass().getDeclaredFields()) {
            // Static fields belong to the class, not to this profile.
            if (Modifier.isStatic(field.getModifiers())) continue;
            // The fields are private, so without this field.get would throw
            // IllegalAccessException.
            field.setAccessible(true);
            if (field.get(this) == null) return true;
        }
        return false;
    }
}
