CREATE TABLE comm_data_region (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	region_id BIGINT,
	parent_id BIGINT,
	region_name VARCHAR(255),
	tree_level VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
