package unnamed;

/**
 * One promotion: its title, link and thumbnail, as PromotionLoadTask reads them.
 */
public class PromoItem
{
	String title;
	String url;
	String thumbnail;

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public String getThumbnail()
	{
		return thumbnail;
	}

	public void setThumbnail(String thumbnail)
	{
		this.thumbnail = thumbnail;
	}
}
