/*
 * Tests the profile repository on a real SQLite file through DBFlow, which openRepository
 * initialises before building the repository. One test round-trips a favourite store, an
 * inspiration entry and a product: it inserts them through the converters, reads them back through
 * the queries, then deletes each one and checks that the lookups report it gone. The other test
 * writes a version-4 profile_db.db by hand before opening the repository, so opening must migrate
 * it. The migration has to keep the old rows, accept rows with the newer columns, and leave the
 * file at version 6.
 */
package com.teldatec.smh.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.teldatec.smh.domain.Category;
import com.teldatec.smh.domain.Product;
import com.teldatec.smh.domain.ProductEntryInspiration;
import com.teldatec.smh.storage.converter.FavorisEntryInspirationConverter;
import com.teldatec.smh.storage.converter.FavorisProductConverter;
import com.teldatec.smh.storage.model.FavorisEntryInspiration;
import com.teldatec.smh.storage.model.FavorisStore;
import com.teldatec.smh.storage.model.SavedMyLook;
import com.teldatec.smh.ui.home.model.EntryInspiration;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileRepositoryImplTest {

  /**
   * FlowManager.init runs in each test just before the repository is used, so the database is
   * opened, and migrated if needed, at that point.
   */
  private static ProfileRepository openRepository() {
    // As StyleMyHair.initDatabase does.
    FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
    return new ProfileRepositoryImpl();
  }

  @Test
  public void favouriteStoreInspirationAndProductAreSavedListedAndDeleted() {
    ProfileRepository repository = openRepository();

    repository.insertFavorisStore(new FavorisStore(7, "Salon", "https://img/7.jpg", "{\"id\":7}"));
    assertTrue(repository.isFavorisStore(7));
    // The store's JSON text is read back exactly as it was stored.
    assertEquals("{\"id\":7}", repository.getAllFavorisStore().get(0).leadFormanceStoreJSON);

    EntryInspiration entry = new EntryInspiration(42, new String[]{"https://img/a.jpg", "https://img/b.jpg"},
        new String[]{"colour"}, "https://look", "text", "Look", false, null, false);
    // Stored through the converter, then read back with the id-filtered query and converted to the
    // domain type, so both string arrays must survive storage in their original order.
    repository.insertFavorisEntryInspiration(FavorisEntryInspirationConverter.INSTANCE.convertToStorage(entry));
    FavorisEntryInspiration saved = repository.getAllFavorisEntryInspiration(42).get(0);
    ProductEntryInspiration back = FavorisEntryInspirationConverter.INSTANCE.convertToEntryInpiration(saved);
    assertArrayEquals(new String[]{"https://img/a.jpg", "https://img/b.jpg"}, back.getUrlImage());
    assertArrayEquals(new String[]{"colour"}, back.getCategory());
    assertEquals("Look", back.getTitle());

    Product product = new Product(new Category(1, "c-3", 3, 2, "Care", "https://cat"), "3", 1, "3600", 11,
        "https://p.jpg", 2, "Mask", "p-1", "https://p", "u-11");
    repository.insertFavorisMustHaveProduct(FavorisProductConverter.INSTANCE.convertToStorage(product));
    assertTrue(repository.isProductFavoris(11));
    // assertEquals relies on Product's equals, so every constructor field compared there must
    // survive the trip through the storage model.
    assertEquals(product, FavorisProductConverter.INSTANCE.convertToDomain(repository.getAllFavorisMustHaveProduct().get(0)));

    repository.deleteFavorisStore(7);
    // The entry is deleted using the instance read back from the repository.
    repository.deleteFavorisEntryInspiration(saved);
    // The product is deleted using a new storage object built from the same product, not the
    // object that was inserted.
    repository.deleteFavorisMustHaveProduct(FavorisProductConverter.INSTANCE.convertToStorage(product));
    assertNull(repository.getFavorisStore(7));
    assertFalse(repository.isFavorisEntryInspiration(42));
    assertFalse(repository.isProductFavoris(11));
    // The entry's images went with it: an entry saved again under the same id starts with none.
    FavorisEntryInspiration again = new FavorisEntryInspiration();
    again.idEntryInspiration = 42;
    assertTrue(again.getUrlImages().isEmpty());
  }

  @Test
  public void olderDatabaseIsMigratedOnOpen() {
    // profile_db.db as version 4 left it: the entry table held only its id, and saved looks had the
    // shape of SavedMyLook's oldest constructor (name, creationDate, imgPath).
    File file = RuntimeEnvironment.getApplication().getDatabasePath("profile_db.db");
    // mkdirs creates the databases directory, which the app may not have created yet.
    file.getParentFile().mkdirs();
    // try-with-resources closes this handle before DBFlow opens the same file.
    try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null)) {
      db.execSQL("CREATE TABLE `FavorisEntryInspiration`(`idEntryInspiration` INTEGER, PRIMARY KEY(`idEntryInspiration`))");
      db.execSQL("INSERT INTO `FavorisEntryInspiration` VALUES (5)");
      db.execSQL("CREATE TABLE `SavedMyLook`(`name` TEXT, `creationDate` TEXT, `imgPath` TEXT)");
      db.execSQL("INSERT INTO `SavedMyLook` VALUES ('old look', '2019-01-02', '/looks/1.jpg')");
      db.setVersion(4);
    }

    ProfileRepository repository = openRepository();

    // The pre-existing row keeps its id through the migration.
    assertEquals(5, repository.getAllFavorisEntryInspiration().get(0).idEntryInspiration);
    // This insert sets every newer column, so it only succeeds if the migration added those
    // columns to the entry table.
    repository.insertFavorisEntryInspiration(new FavorisEntryInspiration(6, "content", "", 0, 0, "New", "https://look",
        Collections.emptyList(), Collections.emptyList()));
    assertEquals("New", repository.getAllFavorisEntryInspiration(6).get(0).title);
    SavedMyLook look = new SavedMyLook("new look", "2024-05-06", "/looks/2.jpg", "style", "colour", "general", 3);
    look.idSavedMyLook = 2;
    repository.insertSavedMyLook(look);
    List<SavedMyLook> looks = repository.getAllSavedMyLook();
    assertEquals(2, looks.size());
    // Index 0 is the row written before the migration, with its creationDate unchanged.
    // extraHairStyleId is checked only on the new look.
    assertEquals("2019-01-02", looks.get(0).creationDate);
    assertEquals(3, looks.get(1).extraHairStyleId);
    // Opened read-only after the repository, so the version read here is the one the migration
    // wrote.
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
      assertEquals(6, db.getVersion());
    }
  }
}
