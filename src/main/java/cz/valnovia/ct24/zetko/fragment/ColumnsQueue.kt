/*
 * Holds a columns layout string and a nullable list of columns, each listing content items whose
 * data carries a __typename and a ColumData.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ColumnsQueue(
  public val columnsLayout: String?,
  public val columns: List<Column?>?,
) : Fragment.Data {
  public data class Column(
    public val content: List<Content?>?,
  )

  public data class Content(
    public val data: Data?,
  )

  public data class Data(
    public val __typename: String,
    public val columData: ColumData,
  )

}
