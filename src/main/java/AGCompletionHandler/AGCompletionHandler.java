package AGCompletionHandler;

import AGObject.AGObject_2;

import EvroZo.AGConnectionResponse;

import com.facebook.GraphResponse;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * Base of the objects that receive connection results or run a deferred activity. The defaults
 * read nothing but a server text and do nothing else.
 */
public class AGCompletionHandler extends AGObject_2
{
	public AGCompletionHandler()
	{
	}

	/**
	 * For a String response returns the body of a 2xx answer as UTF-8 text. No answer, another
	 * status, an unreadable body or any other response type give null, which callers treat as a
	 * failure.
	 */
	public Object handleConnection(HttpResponse res, AGConnectionResponse type)
	{
		if (res == null || res.getStatusLine().getStatusCode() / 100 != 2 || type.value != AGConnectionResponse.Constants.String.value)
		{
			return null;
		}
		try
		{
			return EntityUtils.toString(res.getEntity(), "UTF-8");
		} catch (IOException e)
		{
			return null;
		}
	}

	public void handleConnectionFB(GraphResponse r)
	{
	}

	public void handleActivity()
	{
	}

	@Override
	public void release()
	{
		super.release();
	}
}
