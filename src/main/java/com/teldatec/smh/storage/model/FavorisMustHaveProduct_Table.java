/*
 * Maps FavorisMustHaveProduct objects onto the `FavorisMustHaveProduct` SQLite table for DBFlow.
 * Its sixteen columns hold product fields, category fields stored in the same row, and a creation
 * time. Typed Property constants serve queries, the bind methods fill prepared statements in the
 * fixed column order of the SQL strings, and loadFromCursor reads a row back by column name.
 * idMustHaveProduct, the last column, is the single primary key used by update, delete and exists,
 * and no child models are saved or deleted along with it.
 */
package com.teldatec.smh.storage.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class FavorisMustHaveProduct_Table extends ModelAdapter<FavorisMustHaveProduct> {
  /**
   * Column names here must match getCreationQuery; the table keeps country first and
   * idMustHaveProduct last, and every positional bind follows that order.
   */
  public static final Property<Integer> country = new Property<>(FavorisMustHaveProduct.class, "country");

  public static final Property<String> ean = new Property<>(FavorisMustHaveProduct.class, "ean");

  public static final Property<String> imageUrl = new Property<>(FavorisMustHaveProduct.class, "imageUrl");

  public static final Property<Integer> locale = new Property<>(FavorisMustHaveProduct.class, "locale");

  public static final Property<String> name = new Property<>(FavorisMustHaveProduct.class, "name");

  public static final Property<String> parentId = new Property<>(FavorisMustHaveProduct.class, "parentId");

  public static final Property<String> productUrl = new Property<>(FavorisMustHaveProduct.class, "productUrl");

  public static final Property<String> puid = new Property<>(FavorisMustHaveProduct.class, "puid");

  public static final Property<Integer> categoryCountry = new Property<>(FavorisMustHaveProduct.class, "categoryCountry");

  public static final Property<String> categoryCuid = new Property<>(FavorisMustHaveProduct.class, "categoryCuid");

  public static final Property<Integer> categoryId = new Property<>(FavorisMustHaveProduct.class, "categoryId");

  public static final Property<Integer> categoryLocale = new Property<>(FavorisMustHaveProduct.class, "categoryLocale");

  public static final Property<String> categoryName = new Property<>(FavorisMustHaveProduct.class, "categoryName");

  public static final Property<String> categoryUrl = new Property<>(FavorisMustHaveProduct.class, "categoryUrl");

  public static final Property<Long> createTime = new Property<>(FavorisMustHaveProduct.class, "createTime");

  public static final Property<Integer> idMustHaveProduct = new Property<>(FavorisMustHaveProduct.class, "idMustHaveProduct");

  /**
   * Same order as the creation, insert and update SQL, with the key at the end, at index 15.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{country,ean,imageUrl,locale,name,parentId,productUrl,puid,categoryCountry,categoryCuid,categoryId,categoryLocale,categoryName,categoryUrl,createTime,idMustHaveProduct};

  public FavorisMustHaveProduct_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FavorisMustHaveProduct> getModelClass() {
    return FavorisMustHaveProduct.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so "puid" and "`puid`" both match; any other
    // name throws IllegalArgumentException.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`country`":{
        return country;
      }
      case "`ean`":{
        return ean;
      }
      case "`imageUrl`":{
        return imageUrl;
      }
      case "`locale`":{
        return locale;
      }
      case "`name`":{
        // The parameter called name hides the static column field, so the class-qualified form is
        // needed to reach the Property; a bare name would refer to the String argument.
        return FavorisMustHaveProduct_Table.name;
      }
      case "`parentId`":{
        return parentId;
      }
      case "`productUrl`":{
        return productUrl;
      }
      case "`puid`":{
        return puid;
      }
      case "`categoryCountry`":{
        return categoryCountry;
      }
      case "`categoryCuid`":{
        return categoryCuid;
      }
      case "`categoryId`":{
        return categoryId;
      }
      case "`categoryLocale`":{
        return categoryLocale;
      }
      case "`categoryName`":{
        return categoryName;
      }
      case "`categoryUrl`":{
        return categoryUrl;
      }
      case "`createTime`":{
        return createTime;
      }
      case "`idMustHaveProduct`":{
        return idMustHaveProduct;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`FavorisMustHaveProduct`";
  }

  @Override
  public final FavorisMustHaveProduct newInstance() {
    return new FavorisMustHaveProduct();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, FavorisMustHaveProduct model) {
    // Keys use the same backtick quoting as the SQL column names, and numeric fields are boxed by
    // put.
    contentValues.put("`country`", model.country);
    contentValues.put("`ean`", model.ean);
    contentValues.put("`imageUrl`", model.imageUrl);
    contentValues.put("`locale`", model.locale);
    contentValues.put("`name`", model.name);
    contentValues.put("`parentId`", model.parentId);
    contentValues.put("`productUrl`", model.productUrl);
    contentValues.put("`puid`", model.puid);
    contentValues.put("`categoryCountry`", model.categoryCountry);
    contentValues.put("`categoryCuid`", model.categoryCuid);
    contentValues.put("`categoryId`", model.categoryId);
    contentValues.put("`categoryLocale`", model.categoryLocale);
    contentValues.put("`categoryName`", model.categoryName);
    contentValues.put("`categoryUrl`", model.categoryUrl);
    contentValues.put("`createTime`", model.createTime);
    contentValues.put("`idMustHaveProduct`", model.idMustHaveProduct);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FavorisMustHaveProduct model,
      int start) {
    // Offsets by start so the row can follow earlier placeholders. With start 0 the sixteen values
    // fill getCompiledStatementQuery in order; with start 16, country lands at 17 and
    // idMustHaveProduct at 32. Strings use bindStringOrNull, so null fields bind SQL NULL.
    statement.bindLong(1 + start, model.country);
    statement.bindStringOrNull(2 + start, model.ean);
    statement.bindStringOrNull(3 + start, model.imageUrl);
    statement.bindLong(4 + start, model.locale);
    statement.bindStringOrNull(5 + start, model.name);
    statement.bindStringOrNull(6 + start, model.parentId);
    statement.bindStringOrNull(7 + start, model.productUrl);
    statement.bindStringOrNull(8 + start, model.puid);
    statement.bindLong(9 + start, model.categoryCountry);
    statement.bindStringOrNull(10 + start, model.categoryCuid);
    statement.bindLong(11 + start, model.categoryId);
    statement.bindLong(12 + start, model.categoryLocale);
    statement.bindStringOrNull(13 + start, model.categoryName);
    statement.bindStringOrNull(14 + start, model.categoryUrl);
    statement.bindLong(15 + start, model.createTime);
    statement.bindLong(16 + start, model.idMustHaveProduct);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      FavorisMustHaveProduct model) {
    // Positions 1 to 16 follow the SET list of getUpdateStatementQuery column for column.
    statement.bindLong(1, model.country);
    statement.bindStringOrNull(2, model.ean);
    statement.bindStringOrNull(3, model.imageUrl);
    statement.bindLong(4, model.locale);
    statement.bindStringOrNull(5, model.name);
    statement.bindStringOrNull(6, model.parentId);
    statement.bindStringOrNull(7, model.productUrl);
    statement.bindStringOrNull(8, model.puid);
    statement.bindLong(9, model.categoryCountry);
    statement.bindStringOrNull(10, model.categoryCuid);
    statement.bindLong(11, model.categoryId);
    statement.bindLong(12, model.categoryLocale);
    statement.bindStringOrNull(13, model.categoryName);
    statement.bindStringOrNull(14, model.categoryUrl);
    statement.bindLong(15, model.createTime);
    statement.bindLong(16, model.idMustHaveProduct);
    // Position 17 is the WHERE key; position 16 writes the same id back, so the row keeps its key.
    statement.bindLong(17, model.idMustHaveProduct);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      FavorisMustHaveProduct model) {
    // Binds the only placeholder in getDeleteStatementQuery.
    statement.bindLong(1, model.idMustHaveProduct);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FavorisMustHaveProduct model) {
    // Reads by column name, so a cursor with extra columns or a different order still works, and a
    // missing or NULL column gives a default rather than throwing.
    model.country = cursor.getIntOrDefault("country");
    model.ean = cursor.getStringOrDefault("ean");
    model.imageUrl = cursor.getStringOrDefault("imageUrl");
    model.locale = cursor.getIntOrDefault("locale");
    model.name = cursor.getStringOrDefault("name");
    model.parentId = cursor.getStringOrDefault("parentId");
    model.productUrl = cursor.getStringOrDefault("productUrl");
    model.puid = cursor.getStringOrDefault("puid");
    model.categoryCountry = cursor.getIntOrDefault("categoryCountry");
    model.categoryCuid = cursor.getStringOrDefault("categoryCuid");
    model.categoryId = cursor.getIntOrDefault("categoryId");
    model.categoryLocale = cursor.getIntOrDefault("categoryLocale");
    model.categoryName = cursor.getStringOrDefault("categoryName");
    model.categoryUrl = cursor.getStringOrDefault("categoryUrl");
    model.createTime = cursor.getLongOrDefault("createTime");
    model.idMustHaveProduct = cursor.getIntOrDefault("idMustHaveProduct");
  }

  @Override
  public final boolean exists(FavorisMustHaveProduct model, DatabaseWrapper wrapper) {
    // True when at least one row has this model's idMustHaveProduct.
    return SQLite.selectCountOf()
    .from(FavorisMustHaveProduct.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FavorisMustHaveProduct model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Identity rests on idMustHaveProduct alone: two models with equal ids but different puid or
    // ean are the same row for save, update and delete.
    clause.and(idMustHaveProduct.eq(model.idMustHaveProduct));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps this harmless on an existing database; no column other than the key
    // carries a constraint, so duplicate puid or ean values are accepted.
    return "CREATE TABLE IF NOT EXISTS `FavorisMustHaveProduct`(`country` INTEGER, `ean` TEXT, `imageUrl` TEXT, `locale` INTEGER, `name` TEXT, `parentId` TEXT, `productUrl` TEXT, `puid` TEXT, `categoryCountry` INTEGER, `categoryCuid` TEXT, `categoryId` INTEGER, `categoryLocale` INTEGER, `categoryName` TEXT, `categoryUrl` TEXT, `createTime` INTEGER, `idMustHaveProduct` INTEGER, PRIMARY KEY(`idMustHaveProduct`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Sixteen placeholders in table column order; a change here needs matching changes in
    // bindToInsertStatement, bindToInsertValues, ALL_COLUMN_PROPERTIES and getCreationQuery.
    return "INSERT INTO `FavorisMustHaveProduct`(`country`,`ean`,`imageUrl`,`locale`,`name`,`parentId`,`productUrl`,`puid`,`categoryCountry`,`categoryCuid`,`categoryId`,`categoryLocale`,`categoryName`,`categoryUrl`,`createTime`,`idMustHaveProduct`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Seventeen placeholders, sixteen SET values and the WHERE key, filled by
    // bindToUpdateStatement.
    return "UPDATE `FavorisMustHaveProduct` SET `country`=?,`ean`=?,`imageUrl`=?,`locale`=?,`name`=?,`parentId`=?,`productUrl`=?,`puid`=?,`categoryCountry`=?,`categoryCuid`=?,`categoryId`=?,`categoryLocale`=?,`categoryName`=?,`categoryUrl`=?,`createTime`=?,`idMustHaveProduct`=? WHERE `idMustHaveProduct`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Removes one row by key, and no other table is touched.
    return "DELETE FROM `FavorisMustHaveProduct` WHERE `idMustHaveProduct`=?";
  }
}
