/*
 * Room type converters that store Food and Serving lists as one JSON string column. The to-methods
 * serialize with the Alt token types and the parse methods read back with the plain ones.
 */
package com.talnotec.gym.dumbbellworkout.model;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.talnotec.gym.dumbbellworkout.platform.model.Food;
import com.talnotec.gym.dumbbellworkout.platform.model.Serving;

import java.util.List;

// Converts food and serving lists to and from JSON
public abstract class JsonListCodec {
 
  @TypeConverter
  public static String toFoodJson(List<Food> list) {
      // A new Gson is built on each call. The explicit list type keeps the element type despite
      // erasure.
      return new Gson().toJson(list, new FoodListTypeTokenAlt().getType());
  }

  @TypeConverter
  public static String toServingJson(List<Serving> list) {
      return new Gson().toJson(list, new ServingListTypeTokenAlt().getType());
  }

  @TypeConverter
  public static List<Food> parseFoodList(String json) {
      // Gson returns null here when the json string is null or empty.
      return new Gson().fromJson(json, new FoodListTypeToken().getType());
  }

  @TypeConverter
  public static List<Serving> parseServingList(String json) {
      return new Gson().fromJson(json, new ServingListTypeToken().getType());
  }
}
