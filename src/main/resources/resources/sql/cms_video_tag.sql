CREATE TABLE cms_video_tag (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	video_id BIGINT,
	video_name VARCHAR(500),
	tag_id BIGINT,
	tag_name VARCHAR(500),
	tag_parent_id BIGINT,
	tag_full_path VARCHAR(500),
	sort_id INT,
	is_valid INT DEFAULT 1,
	send_site_id INT
) DEFAULT CHARSET=utf8mb4;
