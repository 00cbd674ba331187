/*
 * Mutable holder for a person's age, gender, username and work, with one getter and setter per
 * field and no validation.
 */
package com.galdatro.passenger.model.personal;

public class PersonalData {

    private int age;
    /**
     * Gender is a boxed Byte, so it stays null until set, while the primitive age reads as 0 when
     * never set.
     */
    private Byte gender;
    private String username;
    private String work;

    public int getAge() {
        return age;
    }

    public Byte getGender() {
        return gender;
    }

    public String getUsername() {
        return username;
    }

    public String getWork() {
        return work;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWork(String work) {
        this.work = work;
    }
}
