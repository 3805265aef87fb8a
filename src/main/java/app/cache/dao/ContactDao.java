/*
 * Contact storage contract: observable LiveData reads for all contacts or one by id, plus blocking
 * name lookup, insert and delete.
 */
package app.cache.dao;

import androidx.lifecycle.LiveData;

import app.cache.entity.Contact;

import java.util.List;

public interface ContactDao {
    LiveData<List<Contact>> getAll();

    void insert(Contact contact);

    void deleteById(int id);

    LiveData<Contact> findById(int id);

    Contact findByName(String name);
}
