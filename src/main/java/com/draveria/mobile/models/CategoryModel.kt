/*
 * Gson-mapped category entry whose child field holds further CategoryModel entries, so one object
 * can carry a whole subtree; every field is nullable.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class CategoryModel(

	@SerializedName("child")
	val child: List<CategoryModel>? = null,

	@SerializedName("alias")
	val alias: String? = null,

	@SerializedName("icon_image_url")
	val icon_image_url: String? = null,

	@SerializedName("parent_id")
	val parent_id: String? = null,

	@SerializedName("section")
	val section: String? = null,

	@SerializedName("slug")
	val slug: String? = null,

	@SerializedName("tag_id")
	val tag_id: String? = null,

	@SerializedName("title")
	val title: String? = null

): BaseModel()
